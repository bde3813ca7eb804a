package `in`.pelravex.lending.core.webhelper

/**
 * What a screen hands to MainWebAppInterface to hear the web page's success event.
 */
interface MainEventInterface {
    fun status(success: Boolean)
}
