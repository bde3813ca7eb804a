package `in`.pelravex.lending.kyc.screens.review.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The document review screen's model: the screen itself writes the picture and hands it to
 * PelraVexImageUploaderWork, so it holds nothing.
 */
class ReviewDocumentViewModel : ViewModel()
