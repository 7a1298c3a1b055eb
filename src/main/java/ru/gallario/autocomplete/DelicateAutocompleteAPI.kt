package ru.gallario.autocomplete

/**
 * Marks API whose misuse keeps the field in an odd state, such as a null query that keeps the
 * progress indicator shown.
 */
@RequiresOptIn(message = "A null query keeps the progress indicator shown.")
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class DelicateAutocompleteAPI
