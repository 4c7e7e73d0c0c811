package com.renritec.spoonful.data

import kotlinx.serialization.json.Json
import kotlin.random.Random

/**
 * One tolerant JSON instance for the whole app: unknown keys are ignored, output is
 * compact and default values are left out.
 */
val json = Json {
    prettyPrint = false
    ignoreUnknownKeys = true
    encodeDefaults = false
}

/**
 * Builds "prefix-" + current epoch millis in base 36 + a random base-36 suffix below 46656 (36^3,
 * so at most three digits). The suffix is not zero-padded, so ids vary in length, and two ids made
 * in the same millisecond can still collide.
 */
fun newId(prefix: String): String =
    "$prefix-" + Time.now().toString(36) + Random.nextInt(0, 46656).toString(36)
