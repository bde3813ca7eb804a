package com.velvinor.partner.home

class NotificationCountItemLoader(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        // Clears the count before collecting, so no old count stays shown while loading.
        viewModel.notificationCountItemFlow.emit(null)
        // Maps the repository's notification count into home items.
        viewModel.orderRepository.getNotificationCountItem()
            .collect(NotificationCountItemCollector<Any>(viewModel.notificationCountItemFlow))
    }
}
