/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss from one hour upward.
 */
package `in`.torvenor.sdk.kyc.video

object TorvenorVideoUtils {

    @JvmStatic
    fun timeConversion(value: Long): String {
        val dur = value.toInt()
        val hrs = (dur / 3600000)
        val mns = (dur / 60000) % 60
        val scs = dur % 60000 / 1000

        // 3725000 ms gives "01:02:05"; 125000 ms gives "02:05".
        return if (hrs > 0) {
            String.format("%02d:%02d:%02d", hrs, mns, scs)
        } else {
            String.format("%02d:%02d", mns, scs)
        }
    }
}
