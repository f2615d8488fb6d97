/*
 * Builds a FileProvider content URI for a file, using the package name as the authority.
 * getUriForFile throws IllegalArgumentException when no provider with that authority covers the
 * file.
 */
package com.zaldavel.react.selverel.provider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class SelverelFileProvider extends FileProvider {


    public static Uri getFileUri(Context context,File file){
        Uri uri;
        String authority = context.getPackageName();
        uri = FileProvider.getUriForFile(context, authority, file);
        return uri;
    }
}
