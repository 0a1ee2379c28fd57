/*
 * Shows permission descriptions in a RecyclerView, one item_permission_ask row per entry with its
 * title and description text. The list is copied into a private list at construction, so later
 * adds or removals on the caller's list do not change the rows shown here.
 */
package com.weldaren.cpfate.lib_common.permission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weldaren.cpfate.lib_common.R

class PermAskAdapter(list: List<PermAskDialog.PermissionDesc>) :
    RecyclerView.Adapter<PermAskAdapter.ViewHolder>() {

    private val mDataList = mutableListOf<PermAskDialog.PermissionDesc>()

    init {
        mDataList.addAll(list)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title_text)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_permission_ask, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and stays within getItemCount, which is mDataList's
        // size.
        val desc = mDataList[position]
        holder.tvTitle.text = desc.title
        holder.tvDesc.text = desc.desc
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
}
