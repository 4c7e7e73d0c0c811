package com.renritec.spoonful.platform

import com.renritec.spoonful.model.Launch

/**
 * Everything the shared UI needs from the operating system. Each host provides
 * an implementation.
 */
interface Platform {
    /**
     * Which host is running; canLaunchApps is derived from it, so a host overriding only kind
     * still gets the right app-launch flag.
     */
    val kind: PlatformKind

    /** The raw dataset, or null when no dataset exists yet. */
    fun readData(): String?

    /** Persist the dataset. */
    fun writeData(text: String)

    /** Keep an unreadable dataset aside, under another name, so that no save overwrites it. */
    fun setAsideData()

    /**
     * Perform a resolved launch. Returns true if the launch was dispatched.
     */
    fun open(launch: Launch): Boolean

    /** Apps installed on the device, for the searchable app picker. */
    fun installedApps(): List<AppChoice> = emptyList()

    /** Whether this host can actually open installed apps; false on iOS. */
    val canLaunchApps: Boolean get() = kind != PlatformKind.Ios

    /**
     * The device's preferred-language tag (e.g. "en", "sv"). Defaults to "en".
     */
    fun deviceLanguage(): String = "en"

    /** Whether the OS asks for reduced motion. Defaults to false. */
    fun systemReducedMotion(): Boolean = false
}
