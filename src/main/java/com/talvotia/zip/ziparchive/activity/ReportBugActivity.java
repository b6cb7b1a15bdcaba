/*
 * Shows a bug report form with five text answers and a bug-type spinner, checks the answers when
 * the submit button is tapped, and on success sends them as one analytics event and swaps the form
 * for a confirmation view. onCreate loads the spinner entries and the placeholder text, then
 * initview wires the listeners, and submitFormDetails validates and sends. The isSubmitedFirst
 * flag is set on the first submit tap and turns on live re-checking in the answer1 and answer6
 * text watchers and in onItemSelected, so error borders appear only after a submit attempt.
 * selectedBugType is shared between the spinner callback and submit. A stored report counter keys
 * each event and goes up after each successful send.
 */
package com.talvotia.zip.ziparchive.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.databinding.ActivityReportBugBinding;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;
import com.talvotia.zip.ziparchive.util.Utility;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportBugActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreate before initview runs, and every listener and the submit path read views
     * through it.
     */
    ActivityReportBugBinding reportBugBinding;
    Utility utility;
    PreferenceUtil preferenceUtil;
    /**
     * Stays false until the first submit tap and is never cleared afterwards. While it is false,
     * the watchers and onItemSelected leave the field borders and error labels alone.
     */
    boolean isSubmitedFirst = false;
    /**
     * Backs the spinner adapter, so onItemSelected can index it with the spinner position.
     */
    String[] bugRelated;
    /**
     * Starts as the placeholder string. Submit treats that value, or an empty one, as no bug type
     * chosen.
     */
    String selectedBugType;
    /**
     * Matches any character that is not a letter, digit or space, in any script. It is only ever
     * applied to the first character of an answer, so "#crash" is rejected and "crash #2" and
     * "Écran" are accepted.
     */
    Pattern pattern = Pattern.compile("[^\\p{L}\\p{N} ]", Pattern.CASE_INSENSITIVE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        reportBugBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_bug);
        utility = new Utility(this);
        utility.changeStatusBarColor(false);
        preferenceUtil = new PreferenceUtil(this);

        Window window = getWindow();
        // Clearing the translucent status flag and requesting system bar backgrounds lets the
        // window paint its own status bar color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Both values must be loaded before initview, because the adapter wraps bugRelated and
        // validation compares against the placeholder.
        bugRelated = getResources().getStringArray(R.array.report_bug_array);
        selectedBugType = getString(R.string.chosse_one);
        initview();
    }

    public void initview() {

        // The adapter uses the bugRelated array itself, so spinner position n always matches
        // bugRelated[n].
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bugRelated);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Android reports the spinner's initial selection after layout, which overwrites
        // selectedBugType with bugRelated[0].
        reportBugBinding.answer5Spinner.setOnItemSelectedListener(this);
        reportBugBinding.answer5Spinner.setAdapter(adapter);

        ViewCompat.setBackgroundTintList(reportBugBinding.attachmentBackground, ColorStateList.valueOf(getResources().getColor(R.color.lite_white)));
        reportBugBinding.attachmentList.setLayoutManager(new LinearLayoutManager(this));

        reportBugBinding.submitForm.setOnClickListener(v -> {
            // The flag is set before validation, so fields are re-checked live as they are edited
            // even when this submit fails.
            isSubmitedFirst = true;
            submitFormDetails();
        });


        // Live check for the required first answer. After a submit attempt, each edit shows the
        // red border and error1 when the trimmed text is empty, and restores the gray border when
        // it is not. Whitespace-only text counts as empty.
        reportBugBinding.answer1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isSubmitedFirst)
                    if (TextUtils.isEmpty(reportBugBinding.answer1.getText().toString().trim())) {
                        reportBugBinding.answer1.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.edit_box_with_red_border));
                        reportBugBinding.error1.setVisibility(View.VISIBLE);
                    } else {
                        reportBugBinding.answer1.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.edit_box_with_gray_border));
                        reportBugBinding.error1.setVisibility(View.GONE);
                    }

            }
        });

        // Same live check for answer6, the other required text field, switching error6 on and off.
        reportBugBinding.answer6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isSubmitedFirst)
                    if (TextUtils.isEmpty(reportBugBinding.answer6.getText().toString().trim())) {
                        reportBugBinding.answer6.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.edit_box_with_red_border));
                        reportBugBinding.error6.setVisibility(View.VISIBLE);
                    } else {
                        reportBugBinding.answer6.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.edit_box_with_gray_border));
                        reportBugBinding.error6.setVisibility(View.GONE);
                    }

            }
        });

        reportBugBinding.animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Pausing on the first repeat makes the animation play one full cycle and then
                // stop. The other overrides only call super.
                reportBugBinding.animation.pauseAnimation();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationPause(Animator animator) {
                super.onAnimationPause(animator);
            }

            @Override
            public void onAnimationResume(Animator animator) {
                super.onAnimationResume(animator);
            }
        });

    }


    /**
     * Checks every field before deciding, so all errors show in one pass, and any failure sets
     * isError and sends nothing. Accepted answers go into tableValue, keyed by their question's
     * string resource. Answers 2 to 4 are optional and skipped when empty. Answers 1 and 6 and the
     * spinner are required. HardwareIds is suppressed because ANDROID_ID is read to build the
     * event key.
     */
    @SuppressLint("HardwareIds")
    public void submitFormDetails() {

        boolean isError = false;
        Map<String, Object> eventParam = new HashMap<>();
        String answer1 = reportBugBinding.answer1.getText().toString().trim();
        String answer2 = reportBugBinding.answer2.getText().toString().trim();
        String answer3 = reportBugBinding.answer3.getText().toString().trim();
        String answer4 = reportBugBinding.answer4.getText().toString().trim();
        String answer6 = reportBugBinding.answer6.getText().toString().trim();
        // The bug type comes from the spinner state, not from a text field.
        String answer5 = selectedBugType;

        String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Example: with ANDROID_ID "a1b2", model "M1" and a stored counter of 3, model_name is
        // "a1b2 M1" and report_no is "3".
        String report_no = String.valueOf(preferenceUtil.getReportBugID());
        String model_name = android_id+" "+Build.MODEL;

        Map<String, Object> tableValue = new HashMap<>();

        // A non-empty answer has only its first character tested. For "#crash" the pattern finds
        // '#', so a toast shows and nothing is stored. An empty answer gets the red border and
        // error1 but no toast.
        if (!TextUtils.isEmpty(answer1)) {
            // substring(0, 1) cannot throw here, because this branch only runs on non-empty
            // trimmed text.
            String checkSpecialCharAtFirst = answer1.substring(0, 1);
            Matcher m = pattern.matcher(checkSpecialCharAtFirst);
            if (checkSpecialCharAtFirst.equalsIgnoreCase(" ")) {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_space), Toast.LENGTH_SHORT).show();
            } else if (!m.find()) {
                tableValue.put(getString(R.string.title_your_report), answer1);
            } else {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_special_character), Toast.LENGTH_SHORT).show();
            }
        } else {
            isError = true;
            reportBugBinding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_box_with_red_border));
            reportBugBinding.error1.setVisibility(View.VISIBLE);
        }


        // Optional answer: empty text is skipped without error. Non-empty text goes through the
        // same first-character check, so a rejected optional answer still blocks the submit.
        if (!TextUtils.isEmpty(answer2)) {
            String checkSpecialCharAtFirst = answer2.substring(0, 1);
            Matcher m = pattern.matcher(checkSpecialCharAtFirst);
            if (checkSpecialCharAtFirst.equalsIgnoreCase(" ")) {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_space), Toast.LENGTH_SHORT).show();
            } else if (!m.find()) {
                tableValue.put(getString(R.string.question_1), answer2);
            } else {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_special_character), Toast.LENGTH_SHORT).show();
            }
        }

        if (!TextUtils.isEmpty(answer3)) {
            String checkSpecialCharAtFirst = answer3.substring(0, 1);
            Matcher m = pattern.matcher(checkSpecialCharAtFirst);
            if (checkSpecialCharAtFirst.equalsIgnoreCase(" ")) {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_space), Toast.LENGTH_SHORT).show();
            } else if (!m.find()) {
                tableValue.put(getString(R.string.question_2), answer3);
            } else {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_special_character), Toast.LENGTH_SHORT).show();
            }
        }

        if (!TextUtils.isEmpty(answer4)) {
            String checkSpecialCharAtFirst = answer4.substring(0, 1);
            Matcher m = pattern.matcher(checkSpecialCharAtFirst);
            if (checkSpecialCharAtFirst.equalsIgnoreCase(" ")) {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_space), Toast.LENGTH_SHORT).show();
            } else if (!m.find()) {
                tableValue.put(getString(R.string.question_3), answer4);
            } else {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_special_character), Toast.LENGTH_SHORT).show();
            }
        }

        // The spinner is required. The placeholder counts as unanswered and marks the answer5 box
        // and error5.
        if (TextUtils.isEmpty(answer5) || answer5.equals(getString(R.string.chosse_one))) {
            isError = true;
            reportBugBinding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_box_with_red_border));
            reportBugBinding.error5.setVisibility(View.VISIBLE);
        } else {
            tableValue.put(getString(R.string.question_4), answer5);
        }

        // Required like answer1: empty text marks the answer6 box and error6.
        if (!TextUtils.isEmpty(answer6)) {
            String checkSpecialCharAtFirst = answer6.substring(0, 1);
            Matcher m = pattern.matcher(checkSpecialCharAtFirst);
            if (checkSpecialCharAtFirst.equalsIgnoreCase(" ")) {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_space), Toast.LENGTH_SHORT).show();
            } else if (!m.find()) {
                tableValue.put(getString(R.string.question_5), answer6);
            } else {
                isError = true;
                Toast.makeText(this, getString(R.string.first_character_not_be_special_character), Toast.LENGTH_SHORT).show();
            }
        } else {
            isError = true;
            reportBugBinding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_box_with_red_border));
            reportBugBinding.error6.setVisibility(View.VISIBLE);
        }

        // Returning here keeps the form and its text for correction. The report counter is not
        // advanced.
        if (isError) {
            return;
        }

        // The event payload is nested as model_name, then report_no, then the answers. For the
        // earlier example it is {"a1b2 M1": {"3": {question title: answer, ...}}}.
        Map<String, Object> repID = new HashMap<>();
        repID.put(report_no,tableValue);
        eventParam.put(model_name, repID);

        YandexMetrica.reportEvent("Report Bug", eventParam);

        // Hides the keyboard before the layouts swap. It only acts when the input method is
        // accepting text and some view has focus.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText()) {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // Shows the confirmation, hides the form and clears every text answer, so a later report
        // starts from empty fields.
        reportBugBinding.submitLayout.setVisibility(View.VISIBLE);
        reportBugBinding.formLayout.setVisibility(View.GONE);
        reportBugBinding.answer1.setText("");
        reportBugBinding.answer2.setText("");
        reportBugBinding.answer3.setText("");
        reportBugBinding.answer4.setText("");
        reportBugBinding.answer6.setText("");
        reportBugBinding.answer7.setVisibility(View.VISIBLE);
        reportBugBinding.attachmentView.setVisibility(View.GONE);
        // Resets the spinner. onItemSelected then runs again and sets selectedBugType to
        // bugRelated[0].
        reportBugBinding.answer5Spinner.setSelection(0);
        // Runs only after a successful send, so a report keyed "3" is followed by one keyed "4".
        preferenceUtil.putReportBugID(preferenceUtil.getReportBugID() + 1);


    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes bugRelated directly, because the adapter was built from that array.
        selectedBugType = bugRelated[position];
        // getSelectedView can be null before the spinner lays out its selected item. The cast
        // relies on the simple_spinner_item layout being a TextView.
        if (reportBugBinding.answer5Spinner.getSelectedView() != null) {
            ((TextView) reportBugBinding.answer5Spinner.getSelectedView()).setTextColor(getResources().getColor(R.color.black));
        }

        // After a submit attempt, picking the placeholder shows the error again and any real type
        // clears it.
        if (isSubmitedFirst) {
            if (selectedBugType.equalsIgnoreCase(getString(R.string.chosse_one))) {
                reportBugBinding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_box_with_red_border));
                reportBugBinding.error5.setVisibility(View.VISIBLE);
            } else {
                reportBugBinding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_box_with_gray_border));
                reportBugBinding.error5.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up button goes through onBackPressed, so the keyboard is hidden the same way
        // as on a hardware back.
        switch (item.getItemId()) {
            case android.R.id.home:
                ReportBugActivity.this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard before the activity closes, under the same focus and accepting-text
        // conditions as after submit.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText()) {
            View view = this.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }


}
