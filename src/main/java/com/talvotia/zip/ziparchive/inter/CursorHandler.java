package com.talvotia.zip.ziparchive.inter;

import android.database.Cursor;

/**
 *<p>
 * Interface class that defines the call-back methods for handling database result
 *</p>.
 *
 */

public interface CursorHandler<T> {
    /**
     * Turns one query result into a value of type T.
     */
    T handle(Cursor cursor);

    /**
     * Static, so implementers cannot override it; this call always yields an empty array.
     */
    static String[] getProjection() {
        return new String[0];
    }
}
