package app.model

// Outcome of asking for the web page's link.
sealed class Resource {
    /**
     * url is the link to load. Only this case reaches the web view.
     */
    data class Success(val url: String) : Resource()
    data class Error(val message: String) : Resource()
}
