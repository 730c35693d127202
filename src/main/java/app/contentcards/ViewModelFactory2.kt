package app.contentcards

/** [ViewModelFactory] under the name the store-mode screens use (jobs.md section 19). */
typealias ViewModelFactory2 = ViewModelFactory
