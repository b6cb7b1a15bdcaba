#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes or target/test-classes, res/ for aapt)
# and runs aapt to make the libraries' R classes and target/app.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/unpacked" "$T/generated-sources/aapt"
mkdir -p "$T/aar/unpacked" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes"
RES_ARGS=()
PKGS=()
unpack() { # $1 = aar folder, $2 = classes destination
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/unpacked/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      RES_ARGS+=(-S "$d/res")
      if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"
EXTRA=$(IFS=:; echo "${PKGS[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FW" -J "$T/generated-sources/aapt" --custom-package "${PKGS[0]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/app.ap_"
