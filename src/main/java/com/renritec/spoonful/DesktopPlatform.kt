/*
 * Keeps the app's data as one JSON text file in a per-user folder and opens launches with
 * java.awt.Desktop. Reads give null when no file exists yet. Writes go to a temp file that is then
 * moved over the real one. An unreadable file can be renamed aside under a time-stamped name, so
 * the next write starts fresh.
 */
package com.renritec.spoonful

import com.renritec.spoonful.model.Launch
import com.renritec.spoonful.model.LaunchKind
import com.renritec.spoonful.platform.Platform
import com.renritec.spoonful.platform.PlatformKind
import java.awt.Desktop
import java.io.File
import java.net.URI
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Locale

/**
 * Desktop Platform via plain JVM APIs. Data is one JSON file in a per-user location.
 */
class DesktopPlatform(private val dir: File = dataDir()) : Platform {
    /**
     * Reported as Windows whatever system the JVM actually runs on.
     */
    override val kind = PlatformKind.Windows

    private val file get() = File(dir, "spoonful.json")

    override fun readData(): String? = if (file.exists()) file.readText() else null

    override fun writeData(text: String) {
        // Creates the folder on first save, when it may not exist yet.
        dir.mkdirs()
        // Write to a temp file first, then swap it in atomically.
        val tmp = File(dir, "spoonful.json.tmp")
        tmp.writeText(text)
        // Readers see either the old file or the complete new one, never a half-written file.
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    // Stamped with the time, so an earlier set-aside file is never replaced.
    override fun setAsideData() {
        // The move fails and throws if no data file exists.
        Files.move(file.toPath(), File(dir, "spoonful-unreadable-${System.currentTimeMillis()}.json").toPath())
    }

    /**
     * Any failure, such as no desktop support or a malformed URI, gives false instead of an
     * exception.
     */
    override fun open(launch: Launch): Boolean = try {
        val desktop = Desktop.getDesktop()
        when (launch.kind) {
            LaunchKind.Link -> {
                val link = launch.target
                desktop.browse(URI(if (link.contains("://")) link else "https://$link"))
                true
            }
            LaunchKind.App -> {
                // Surrounding double quotes are stripped, and a missing file gives false without
                // calling open.
                val f = File(launch.target.trim('"'))
                if (!f.exists()) false else { desktop.open(f); true }
            }
        }
    } catch (e: Throwable) { false }

    override fun deviceLanguage(): String = Locale.getDefault().language

    companion object {
        fun dataDir(): File {
            // If APPDATA is set, the data goes in APPDATA/Spoonful; otherwise it goes in .spoonful
            // under the home folder.
            val appData = System.getenv("APPDATA")
            return if (appData != null) File(appData, "Spoonful")
            else File(System.getProperty("user.home"), ".spoonful")
        }
    }
}
