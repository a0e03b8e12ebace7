package com.bradetro.frame.base

/**
 * Presenter with no behaviour, used for pages that do not name one in their generics.
 */
class KtSpacePresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>()
