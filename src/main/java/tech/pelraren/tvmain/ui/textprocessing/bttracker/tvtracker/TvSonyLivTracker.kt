package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker

import javax.inject.Inject
import tech.pelraren.tvmain.data.repository.TextProcessingRepository

class TvSonyLivTracker @Inject constructor(textProcessingRepository: TextProcessingRepository) :
    TvTrackerBase(textProcessingRepository, setOf("com.sonyliv"))
