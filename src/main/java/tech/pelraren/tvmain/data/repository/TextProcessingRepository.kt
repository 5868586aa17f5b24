package tech.pelraren.tvmain.data.repository

/**
 * TextProcessingRepository handles the hot words used by text processing.
 */
interface TextProcessingRepository {

    /**
     * Fetches the hot words from the server.
     * @param onResult Called with true when the hot words were fetched, false otherwise.
     */
    suspend fun getHotWordFromServer(onResult: (Boolean) -> Unit)

    /**
     * Stores a chat message read from a chat app's notification.
     */
    fun insertChatMessage(packageName: String, contactName: String, messageType: String, message: String, dateTime: Long)

    /**
     * Stores a text searched in a TV app.
     */
    fun insertSearchedText(packageName: String, searchedText: String, dateTime: Long)
}
