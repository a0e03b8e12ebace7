/*
 * Shows a vertical list of messages of one type. newInstance stores the type in the arguments, and
 * initView reads it back, asks MsgPresenter for the messages and fills MsgAdapter through the
 * callback. Tapping an item opens an in-app web page when the item carries a url, and the message
 * detail screen otherwise.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.calritix.educate.databinding.FragmentMsgBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.presenter.MsgPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MsgAdapter

class MsgFragment : AppBaseFragment<MsgPresenter, FragmentMsgBinding>() {
    val adapter = MsgAdapter()

    override fun initView(view: View) {
        binding.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.addItemDecoration(
                SpacesItemDecoration(7).apply { buildOthers(true) }
            )
            it.recyclerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // A null or empty url sends the whole item to the detail screen, so the !! on
                // item.url below is reached only after isNullOrEmpty has ruled out null.
                if (item.url.isNullOrEmpty()) {
                    Router.jumpMsgDetail(requireContext(), adapter.getItem(position))
                } else {
                    Router.jumpH5Activity(requireContext(), item.url!!, item.title ?: "")
                }
            }
        }
        // requireArguments throws when the fragment was built without arguments, so instances must
        // be created through newInstance.
        presenter.requestMsg(requireArguments().getInt(OrganizationRecommendFragment.VIDEO_RECOMMEND_TYPE)) {
            adapter.setList(it)
        }
    }

    companion object {
        fun newInstance(type: Int): MsgFragment {
            return MsgFragment().apply {
                arguments = Bundle().apply {
                    // The key is borrowed from OrganizationRecommendFragment; initView reads the type back.
                    putInt(OrganizationRecommendFragment.VIDEO_RECOMMEND_TYPE, type)
                }
            }

        }
    }
}
