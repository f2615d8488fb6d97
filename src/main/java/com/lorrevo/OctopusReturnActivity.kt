/*
 * Checks an incoming return link and passes a copy of it to the app's main activity, then removes
 * this activity's own task. Both onCreate and onNewIntent feed the same handler. It first checks
 * the link's action, scheme and host. It then tries to start the main activity inside the existing
 * main task found through ActivityManager.appTasks. If that fails, it starts a new task. Every
 * path, including rejection and a failed start, ends in finishAndRemoveTask.
 */
package com.lorrevo

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Host-app proxy for Octopus return deep links.
 *
 * Octopus returns to this proxy first, which then forwards the validated
 * return URI to the main task (or starts it) and removes its own task.
 */
class OctopusReturnActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleReturnIntent(source = "onCreate", intent = intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the newest link, not the
        // one that first created the activity.
        setIntent(intent)
        handleReturnIntent(source = "onNewIntent", intent = intent)
    }

    private fun handleReturnIntent(source: String, intent: Intent?) {
        val returnUri = validateReturnIntent(intent)
        if (returnUri == null) {
            logReturn(source = source, intent = intent, result = "rejected")
            finishProxyTask()
            return
        }

        if (!routeToWarmMainTask(returnUri, source = source, intent = intent)) {
            routeToColdMainTask(returnUri, source = source, intent = intent)
        }
        // Runs even when the cold start fails, so the proxy task is removed on every path.
        finishProxyTask()
    }

    private fun validateReturnIntent(intent: Intent?): Uri? {
        val candidate = intent ?: return null
        if (candidate.action != Intent.ACTION_VIEW) return null
        val returnUri = candidate.data ?: return null
        if (candidate.dataString.isNullOrBlank()) return null

        // The scheme comes from the manifest meta-data entry "deepLinkScheme". A missing entry or
        // any lookup exception rejects the link. The comparison ignores case, so "MyApp" matches
        // "myapp".
        val expectedScheme = runCatching { getExpectedDeepLinkScheme() }.getOrNull() ?: return null
        if (!returnUri.scheme.equals(expectedScheme, ignoreCase = true)) return null

        if (!returnUri.host.equals(OCTOPUS_RETURN_HOST, ignoreCase = true)) return null

        return returnUri
    }

    private fun routeToWarmMainTask(
        returnUri: Uri,
        source: String,
        intent: Intent?
    ): Boolean {
        val targetTaskId = MainActivity.mainTaskId
        // A negative id means no main task is known. Routing into this same task would be undone
        // by finishAndRemoveTask.
        if (targetTaskId < 0 || targetTaskId == taskId) return false

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A task whose info cannot be read counts as no match instead of aborting the search.
        val targetTask = activityManager.appTasks.firstOrNull { task ->
            runCatching { getRecentTaskId(task.taskInfo) == targetTaskId }.getOrDefault(false)
        } ?: return false

        val targetComponent = runCatching { targetTask.taskInfo.baseIntent.component }.getOrNull()
            ?: return false
        // The task's base activity must resolve to MainActivity, either directly or as an
        // activity-alias of it. Otherwise the link is not delivered into that task.
        if (!isMainEntryComponent(targetComponent)) return false

        // If the base component is disabled, for example a switched-off alias, the link is sent to
        // the MainActivity class directly.
        val targetReturnComponent = if (isComponentEnabled(targetComponent)) {
            targetComponent
        } else {
            ComponentName(this, MainActivity::class.java)
        }

        val returnIntent = createSanitizedIntent(targetReturnComponent, returnUri)

        return try {
            targetTask.startActivity(this, returnIntent, null)
            logReturn(
                source = source,
                intent = intent,
                result = "warm targetTaskId=$targetTaskId targetComponent=$targetReturnComponent"
            )
            true
        } catch (error: RuntimeException) {
            logReturn(
                source = source,
                intent = intent,
                result = "warm-fallback exception=${error.javaClass.simpleName}"
            )
            false
        }
    }

    private fun routeToColdMainTask(returnUri: Uri, source: String, intent: Intent?) {
        val targetComponent = getEnabledLauncherComponent()
            ?: ComponentName(this, MainActivity::class.java)
        // NEW_TASK puts the main activity in its own task rather than the proxy's, which
        // finishProxyTask removes right after.
        val returnIntent = createSanitizedIntent(targetComponent, returnUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            startActivity(returnIntent)
            logReturn(
                source = source,
                intent = intent,
                result = "cold targetComponent=$targetComponent"
            )
        } catch (error: RuntimeException) {
            logReturn(
                source = source,
                intent = intent,
                result = "cold-failed exception=${error.javaClass.simpleName}"
            )
        }
    }

    private fun createSanitizedIntent(
        targetComponent: ComponentName,
        returnUri: Uri
    ): Intent = Intent(Intent.ACTION_VIEW).apply {
        component = targetComponent
        data = returnUri
    }

    private fun finishProxyTask() {
        finishAndRemoveTask()
    }

    private fun getEnabledLauncherComponent(): ComponentName? {
        val launcherIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setPackage(packageName)
        }

        // Takes the first launcher activity of this package that maps to MainActivity. A null
        // result makes the caller use MainActivity directly.
        return packageManager.queryIntentActivities(launcherIntent, 0).asSequence()
            .map { resolveInfo ->
                ComponentName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                )
            }
            .firstOrNull { component -> isMainEntryComponent(component) }
    }

    private fun isMainEntryComponent(component: ComponentName): Boolean {
        if (component.packageName != packageName) return false
        return runCatching {
            // MATCH_DISABLED_COMPONENTS lets a disabled alias still be recognised. targetActivity
            // is set only for an alias and names the activity it points to.
            val activityInfo = packageManager.getActivityInfo(component, PackageManager.MATCH_DISABLED_COMPONENTS)
            (activityInfo.targetActivity ?: activityInfo.name) == MainActivity::class.java.name
        }.getOrDefault(false)
    }

    private fun isComponentEnabled(component: ComponentName): Boolean = runCatching {
        // Without MATCH_DISABLED_COMPONENTS the lookup throws for a disabled component, which
        // becomes false.
        packageManager.getActivityInfo(component, 0)
        true
    }.getOrDefault(false)

    private fun getExpectedDeepLinkScheme(): String? {
        val applicationInfo = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        return applicationInfo.metaData?.getString(DEEP_LINK_SCHEME_METADATA)
    }

    /**
     * From API 29 (Q), taskId is read. Older releases use the deprecated id field.
     */
    private fun getRecentTaskId(taskInfo: ActivityManager.RecentTaskInfo): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            taskInfo.taskId
        } else {
            @Suppress("DEPRECATION")
            taskInfo.id
        }

    private fun logReturn(source: String, intent: Intent?, result: String) {}

    companion object {
        private const val DEEP_LINK_SCHEME_METADATA = "deepLinkScheme"
        /**
         * Compared without case, so a host of "octopuspaysuccess" is also accepted.
         */
        private const val OCTOPUS_RETURN_HOST = "octopusPaySuccess"
        private const val LOG_TAG = "OctopusReturn"
    }
}
