// Stand-in for unnamed.GetChannelUtils, which reads the channel stamped into a packaged build.
// Nothing is stamped here: the channel is the system property `palm.channel`, else null.
package unnamed

object GetChannelUtils {

    @JvmStatic
    fun getChannel(): String? = System.getProperty("palm.channel")?.takeIf { it.isNotBlank() }
}
