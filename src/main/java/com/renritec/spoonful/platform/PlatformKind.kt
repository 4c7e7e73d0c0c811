/*
 * Names the three hosts a Platform implementation can report as kind.
 */
package com.renritec.spoonful.platform

enum class PlatformKind { Android, Windows, Ios }
