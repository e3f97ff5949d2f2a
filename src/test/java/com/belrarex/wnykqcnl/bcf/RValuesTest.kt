/*
 * Checks that each field of R.java whose type and name also appear in the linked R.txt has the
 * same integer there. R.txt is found beside the resource APK named in the test config. Styleable
 * entries and names that only R.java has are skipped.
 */
package com.belrarex.wnykqcnl.bcf

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.Properties

/** R.java is the app's R: each of its names that res/ or a library defines must keep R.java's value. */
class RValuesTest {

    @Test
    fun rJavaValuesMatchTheLinkedResources() {
        val config = Properties().apply {
            RValuesTest::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use { load(it) }
        }
        val rTxt = File(File(config.getProperty("android_resource_apk")).parentFile, "R.txt")
        // Each R.txt line reads as "int type name value"; Integer.decode also accepts the value in
        // hex form.
        val linked = rTxt.readLines().map { it.split(" ") }
            .filter { it[0] == "int" && it[1] != "styleable" }
            .associate { "${it[1]}/${it[2]}" to Integer.decode(it[3]) }
        var compared = 0
        for (type in R::class.java.declaredClasses.filter { it.simpleName != "styleable" }) {
            for (field in type.declaredFields) {
                val value = linked["${type.simpleName}/${field.name}"] ?: continue
                assertEquals("${type.simpleName}.${field.name}", field.getInt(null), value)
                compared++
            }
        }
        // Without this guard the test would still pass if no names matched and nothing was
        // compared.
        assertTrue(compared > 100)
    }
}
