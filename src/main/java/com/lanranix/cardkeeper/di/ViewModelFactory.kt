/*
 * Checks each request against the keys map, then runs the creator lambda for that class; the cast
 * to T holds only if each lambda builds the class it is keyed by.
 */
package com.lanranix.cardkeeper.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creates the view models that the component's view-model modules bind, each with the
 * SavedStateHandle of the screen that asks for it (its navigation arguments).
 */
class ViewModelFactory(
    private val keys: Map<Class<*>, Boolean>,
    private val viewModels: Map<Class<*>, (SavedStateHandle) -> ViewModel>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A class that is missing from keys, or mapped to false, fails here with
        // IllegalArgumentException before any creator runs.
        require(keys[modelClass] == true) { "${modelClass.name} is not bound in the component" }
        return viewModels.getValue(modelClass)(extras.createSavedStateHandle()) as T
    }
}
