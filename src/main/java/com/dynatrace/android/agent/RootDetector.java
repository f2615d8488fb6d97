/*
 * Reports whether the device looks rooted, based on three signals: a test-keys build tag, a
 * Superuser.apk file under /system/app, or any output from running which su. isRooted tries them
 * in that order and stops at the first hit, so the process-spawning check runs only when the
 * cheaper ones fail. An exception in any check makes that check count as not rooted.
 */
package com.dynatrace.android.agent;

import android.os.Build;

import com.dynatrace.android.agent.logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RootDetector {
    private static final String LOG_TAG;
    private static final File SUPERUSER_APK;
    private static final String[] SU_COMMAND;

    static {
        LOG_TAG = AgentConstants.TAG + "RootDetector";
        SUPERUSER_APK = new File("/system/app/Superuser.apk");
        SU_COMMAND = new String[]{"/system/xbin/which", "su"};
    }

    /**
     * Runs which for su and treats any line of standard output as proof that su is on the path; a
     * failed launch or a failed read gives false.
     */
    private static boolean hasWhichSu() {
        Process process;
        try {
            process = Runtime.getRuntime().exec(SU_COMMAND);
        } catch (Exception e) {
            return false;
        }
        BufferedReader bufferedReader = null;
        try {
            List arrayList = new ArrayList();
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                arrayList.add(readLine);
            }
            return arrayList.size() > 0;
        } catch (Exception e2) {
            if (AgentConstants.debugEnabled) {
                Logger.log(LOG_TAG, "unable to read response from 'which' command", e2);
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    if (AgentConstants.debugEnabled) {
                        Logger.log(LOG_TAG, "unable to close stream", e3);
                    }
                }
            }
            return false;
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                process.getOutputStream().close();
                process.getErrorStream().close();
            } catch (IOException e4) {
                if (AgentConstants.debugEnabled) {
                    Logger.log(LOG_TAG, "unable to close stream", e4);
                }
            }
            process.destroy();
        }
    }

    private static boolean hasSuperuserApk() {
        boolean z = true;
        try {
            // If exists throws, the error is logged when debugging is on and the apk is treated as
            // absent.
            if (!SUPERUSER_APK.exists()) {
                z = false;
            }
            return z;
        } catch (Exception e) {
            if (AgentConstants.debugEnabled) {
                Logger.log(LOG_TAG, SUPERUSER_APK.toString(), e);
            }
            return false;
        }
    }

    private static boolean hasTestKeys() {
        // Build.TAGS can be null, which counts as no test keys.
        String str = Build.TAGS;
        return str != null && str.contains("test-keys");
    }

    public static boolean isRooted() {
        return hasTestKeys() || hasSuperuserApk() || hasWhichSu();
    }
}
