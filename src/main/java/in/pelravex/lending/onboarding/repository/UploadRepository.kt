package `in`.pelravex.lending.onboarding.repository

/** The onboarding's uploads (PelraVexPanImageUploaderWork goes through it). */
class UploadRepository(val uploadService: UploadService)
