/*
 * Builds ItemsViewModel for ViewModelProvider, passing it the injected SavedItemRepository.
 */
package com.lanranix.cardkeeper.ui.items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanranix.cardkeeper.data.repository.SavedItemRepository
import javax.inject.Inject

class ItemsViewModelFactory @Inject constructor(
    private val savedItemRepository: SavedItemRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested class that ItemsViewModel can't be assigned to fails with
        // IllegalArgumentException before anything is built.
        require(modelClass.isAssignableFrom(ItemsViewModel::class.java)) {
            "Unknown ViewModel class: ${modelClass.name}"
        }
        // T is erased, so the cast can't be checked; the require above ensures that the requested
        // class accepts an ItemsViewModel.
        @Suppress("UNCHECKED_CAST")
        return ItemsViewModel(savedItemRepository) as T
    }
}
