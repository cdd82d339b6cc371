package be.zallelin.kiosk.kiosk

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.UserManager
import android.provider.Settings

import be.zallelin.kiosk.MainActivity

/**
 * Bundles the DevicePolicyManager hooks that lock the device into kiosk mode.
 * All calls are best-effort: policy errors are ignored.
 */
class KioskPolicy(context: Context) {

    private val appContext = context.applicationContext
    internal val devicePolicyManager =
        appContext.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    internal val adminComponent = ComponentName(appContext.applicationContext, KioskDeviceAdminReceiver::class.java)
    private val packageName = appContext.packageName

    /** Applies every available lockdown restriction. Safe to call repeatedly. */
    fun enableKioskMode(extraLockTaskPackages: List<String>, disableDebugging: Boolean) {
        // Without device ownership none of the policies below can be applied, so the call silently
        // does nothing.
        if (!isDeviceOwner()) return

        // 1. Allow our package and the extra packages in lock task mode.
        ignorePolicyErrors {
            // This replaces the whole allowlist on each call, so packages left out of
            // extraLockTaskPackages lose lock task access. distinct() drops duplicates and keeps
            // our package first.
            devicePolicyManager.setLockTaskPackages(
                adminComponent,
                (listOf(packageName) + extraLockTaskPackages).distinct().toTypedArray()
            )
        }

        // 2. Configure the features available in lock task mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ignorePolicyErrors {
                // The feature set is replaced, not merged, so only the Home button stays enabled
                // while pinned.
                devicePolicyManager.setLockTaskFeatures(
                    adminComponent,
                    DevicePolicyManager.LOCK_TASK_FEATURE_HOME
                )
            }
        }

        // 3. Make us the default launcher for HOME.
        setHomeActivity(true)

        // 4. Disable keyguard and status bar.
        ignorePolicyErrors { devicePolicyManager.setKeyguardDisabled(adminComponent, true) }
        ignorePolicyErrors { devicePolicyManager.setStatusBarDisabled(adminComponent, true) }

        // 5. Keep the screen on while plugged in (AC, USB or wireless).
        ignorePolicyErrors {
            devicePolicyManager.setGlobalSetting(
                adminComponent,
                Settings.Global.STAY_ON_WHILE_PLUGGED_IN,
                (BatteryManager.BATTERY_PLUGGED_AC
                        or BatteryManager.BATTERY_PLUGGED_USB
                        or BatteryManager.BATTERY_PLUGGED_WIRELESS).toString()
            )
        }

        // 6. Block safe boot, adding users and mounting physical media.
        for (restriction in blockedUserRestrictions) {
            ignorePolicyErrors { devicePolicyManager.addUserRestriction(adminComponent, restriction) }
        }

        // 7. Allow factory reset so the device can still be wiped.
        ignorePolicyErrors {
            // This clears any earlier DISALLOW_FACTORY_RESET so that wipeDevice() and manual
            // resets still work after lockdown.
            devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_FACTORY_RESET)
        }

        // Debugging / ADB: blocked or allowed depending on disableDebugging.
        if (isDeviceOwner()) {
            if (disableDebugging) {
                ignorePolicyErrors {
                    devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_DEBUGGING_FEATURES)
                }
                ignorePolicyErrors { devicePolicyManager.setGlobalSetting(adminComponent, Settings.Global.ADB_ENABLED, "0") }
                ignorePolicyErrors { devicePolicyManager.setGlobalSetting(adminComponent, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, "0") }
            } else {
                ignorePolicyErrors {
                    // When debugging is allowed, the restriction is cleared so that an earlier
                    // lockdown with disableDebugging does not stay in force.
                    devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_DEBUGGING_FEATURES)
                }
            }
        }

        // 8. Auto-grant runtime permissions and grant the required ones up-front.
        ignorePolicyErrors {
            devicePolicyManager.setPermissionPolicy(
                adminComponent,
                DevicePolicyManager.PERMISSION_POLICY_AUTO_GRANT
            )
        }
        // Each grant runs in its own guard, so one rejected permission does not stop the rest.
        requiredPermissions().forEach { permission ->
            ignorePolicyErrors {
                devicePolicyManager.setPermissionGrantState(
                    adminComponent,
                    packageName,
                    permission,
                    DevicePolicyManager.PERMISSION_GRANT_STATE_GRANTED
                )
            }
        }

        // 9. Android 11+ only policy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ignorePolicyErrors { devicePolicyManager.setSecurityLoggingEnabled(adminComponent, true) }
        }
    }

    /** Wipe the device. Only available when the app is device owner. */
    fun wipeDevice(): Boolean {
        if (!isDeviceOwner()) return false
        // Any exception, not only policy errors, is reported as false.
        return runCatching {
            // wipeDevice exists from Android 14, and older releases use the deprecated wipeData.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                devicePolicyManager.wipeDevice(0)
            } else {
                @Suppress("DEPRECATION")
                devicePolicyManager.wipeData(0)
            }
        }.isSuccess
    }

    /**
     * Gives up device ownership so the device can be used as a normal Android device again.
     * Only available when the app is device owner; any failure is reported as false.
     */
    fun release(): Boolean {
        if (!isDeviceOwner()) return false
        return runCatching {
            setHomeActivity(false)
            devicePolicyManager.setLockTaskPackages(adminComponent, emptyArray())
            devicePolicyManager.clearDeviceOwnerApp(packageName)
        }.isSuccess
    }

    /** Opens the system settings, where a device that is not device owner can be reset by hand. */
    fun openResetSettings() {
        appContext.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Start pinning the current task. */
    fun startKioskActivity(activity: Activity) {
        if (isDeviceOwner()) {
            // Keep the status bar disabled while pinned.
            ignorePolicyErrors { devicePolicyManager.setStatusBarDisabled(adminComponent, true) }
            setHomeActivity(true)
        }
        // This skips startLockTask when the device is already locked or pinned.
        if (!isLockTaskActive()) {
            ignorePolicyErrors { activity.startLockTask() }
        }
    }

    fun isLockTaskActive(): Boolean {
        val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        // Both full lock task mode and screen pinning count as active.
        return am.lockTaskModeState != android.app.ActivityManager.LOCK_TASK_MODE_NONE
    }

    /** Register or clear MainActivity as the persistent HOME activity. */
    fun setHomeActivity(enable: Boolean) {
        if (enable) {
            val intentFilter = IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
                // CATEGORY_DEFAULT is added next to HOME so the filter matches implicit HOME
                // intents.
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            ignorePolicyErrors {
                devicePolicyManager.addPersistentPreferredActivity(
                    adminComponent,
                    intentFilter,
                    ComponentName(appContext, MainActivity::class.java)
                )
            }
        } else {
            ignorePolicyErrors {
                // This removes every persistent preferred activity of our package, not only the
                // HOME entry.
                devicePolicyManager.clearPackagePersistentPreferredActivities(adminComponent, packageName)
            }
        }
    }

    /**
     * If the query throws, the app is treated as not device owner.
     */
    fun isDeviceOwner(): Boolean = runCatching { devicePolicyManager.isDeviceOwnerApp(packageName) }.getOrDefault(false)

    /** Applies kiosk mode without extra lock task packages, leaving debugging allowed. */
    fun lockDownDefault() {
        enableKioskMode(extraLockTaskPackages = emptyList(), disableDebugging = false)
    }

    /** Runs a policy call, ignoring the errors thrown when the policy can't be applied. */
    private inline fun ignorePolicyErrors(block: () -> Unit) {
        // Only these four exception types are ignored. Any other exception propagates to the
        // caller.
        try {
            block()
        } catch (e: SecurityException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: UnsupportedOperationException) {
        }
    }

    companion object {
        private val blockedUserRestrictions = listOf(
            UserManager.DISALLOW_SAFE_BOOT,
            UserManager.DISALLOW_ADD_USER,
            UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA
        )
    }
}
