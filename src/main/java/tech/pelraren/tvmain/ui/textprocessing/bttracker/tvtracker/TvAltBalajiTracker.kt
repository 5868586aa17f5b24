package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker

import javax.inject.Inject
import tech.pelraren.tvmain.data.repository.TextProcessingRepository

class TvAltBalajiTracker @Inject constructor(textProcessingRepository: TextProcessingRepository) :
    TvTrackerBase(textProcessingRepository, setOf("com.balaji.alt"))
