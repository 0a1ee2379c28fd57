package com.weldaren.cpfate.lib_core.base

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Base for tree (node) lists: subclasses register their node providers in init and map each node
 * to its provider's item type in getItemType.
 */
abstract class BaseNodeFixAdapter(nodeList: MutableList<BaseNode>? = null) : BaseNodeAdapter(nodeList)
