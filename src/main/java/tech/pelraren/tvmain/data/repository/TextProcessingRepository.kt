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
}
