package tech.pelraren.tvmain.domain.business

/**
 * Log tag for every BtLog call in the sync processing.
 */
private const val TAG = "LastUpdatedTimeProcessingImpl"
