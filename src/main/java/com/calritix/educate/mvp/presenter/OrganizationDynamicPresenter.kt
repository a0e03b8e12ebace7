/*
 * Adds nothing to KtBasePresenter; only binds it to KtBaseModel and the base UI.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter

class OrganizationDynamicPresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>()
