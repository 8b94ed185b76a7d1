/*
 * Holds the search text and derives the saved-item listing from it through
 * SavedItemRepository.getItems. The listing keeps its repository subscription for five seconds
 * after the last collector leaves, so a brief stop such as a configuration change reuses it. It
 * starts as an empty list until the repository emits.
 */
package com.lanranix.cardkeeper.ui.items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanranix.cardkeeper.data.repository.SavedItemRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class ItemsViewModel @Inject constructor(
    savedItemRepository: SavedItemRepository
) : ViewModel() {
    /**
     * Starts empty, so the first listing comes from getItems with an empty string.
     */
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    /**
     * Codes and passes for the current query; a new query replaces the previous listing.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items: StateFlow<List<Any>> =
        _query
            .flatMapLatest { savedItemRepository.getItems(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * MutableStateFlow drops a value equal to the current one, so setting the same text again does
     * not query again.
     */
    fun setQuery(text: String) {
        _query.value = text
    }
}
