// Stand-in for the app's HTTP backend (not available here): posts, comments, topics, likes (module_social, module_dynamic).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Keeps posts, comments, replies, topics and likes in memory in a PostState held by the store, and
 * answers the post, comment, reply, like, topic and notice routes that Router.postEndpoints
 * registers, along with helpers that add and read posts directly. Routes that take a piecesId go
 * through post(), which refuses any post that PostState.visible hides from the caller. Results are
 * built by postJson, commentJson, replyJson or topicJson and paged with pageNum and pageSize.
 * Post, comment and reply ids all come from the single seq counter in PostState. Several response
 * fields are fixed values, such as auditStatus 1, diamondNum 20 and useVipNum 0.
 */
class Post(val id: String, val author: User, val seq: Long) {
    var content = ""
    var fileType = 0 // 0 text, 1 images, 2 video
    var files: JsonArray = JsonArray(emptyList())
    var cover: JsonArray = JsonArray(emptyList())
    var topics = listOf<String>()
    var cityId = ""
    var cityName = ""
    var position = ""
    var showLocation = false
    var commentAllowed = true
    var onlyOwn = false
    val likes = LinkedHashSet<Int>()
    val createTime = now()
}

class Comment(val id: String, val post: Post, val author: User, val content: String, val seq: Long) {
    val likes = LinkedHashSet<Int>()
    val createTime = now()
}

/** A reply under a comment; replyType 1 answers the comment, 2 answers another reply. */
class Reply(val id: String, val comment: Comment, val author: User, val to: User, val content: String, val replyType: Int, val replyId: String) {
    val likes = LinkedHashSet<Int>()
    val createTime = now()
}

class Topic(val content: String, val superType: Int) {
    val createTime = now()
}

class Banner(val id: Int, val title: String, val type: String, val photo: String, val sex: Int?)

/** The post area's state: posts newest last, comments, replies, topics, per-user blocks and not-interested marks. */
class PostState(private val settings: SettingsState) {
    var seq = 0L
    val posts = ArrayList<Post>()
    val comments = ArrayList<Comment>()
    val replies = ArrayList<Reply>()
    val topics = linkedMapOf<String, Topic>()
    val topicTypes = listOf(1 to "生活", 2 to "情感", 3 to "兴趣")
    val notInterested = HashMap<Int, MutableSet<String>>()
    val banners = listOf(Banner(1, "邀请有礼", "1", "files/invite_float.png", null))

    init {
        listOf("周末去哪儿" to 1, "今日穿搭" to 1, "恋爱日记" to 2, "美食探店" to 3, "健身打卡" to 3)
            .forEach { (t, s) -> topics[t] = Topic(t, s) }
    }

    fun nextId(prefix: String) = "$prefix${++seq}"

    /** Gives [p] the topics of [topicContent] (comma-separated); a topic not held yet is added. */
    fun setTopics(p: Post, topicContent: String) {
        p.topics = topicContent.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        p.topics.forEach { topics.getOrPut(it) { Topic(it, 1) } }
    }

    /** Whether [viewer] may see [p]: not only-own, no block between them, not marked not interested. */
    fun visible(p: Post, viewer: User): Boolean {
        if (p.author.id == viewer.id) return true
        if (p.onlyOwn) return false
        // the settings area's lists: setType 1 blacklist (neither sees the other's posts), 2 hidden from (mine hidden from them)
        if (p.author.id in settings.list(viewer.id, 1)) return false
        if (viewer.id in settings.list(p.author.id, 1)) return false
        if (viewer.id in settings.list(p.author.id, 2)) return false
        return notInterested[viewer.id]?.contains(p.id) != true
    }
}

private val Call.posts: PostState get() = store.area(PostState::class) { PostState(store.settings) }

private fun Store.userByIdentification(id: String): User? = users.values.firstOrNull { it.identification == id }

private fun age(birthday: String?): Int {
    val p = birthday?.split('-', '/')?.mapNotNull { it.trim().toIntOrNull() } ?: return 0
    if (p.size < 3) return 0
    val today = java.time.LocalDate.now()
    val born = runCatching { java.time.LocalDate.of(p[0], p[1], p[2]) }.getOrNull() ?: return 0
    return java.time.Period.between(born, today).years
}

private fun Call.cityNameOf(u: User): String =
    Ref.provinces.flatMap { it.cities }.firstOrNull { it.first == u.profile["residentCity"] }?.second.orEmpty()

private fun Call.postJson(p: Post, viewer: User) = buildJsonObject {
    val a = p.author
    put("piecesId", p.id)
    put("content", p.content)
    put("fileType", p.fileType)
    put("fileList", p.files)
    put("coverPlan", p.cover)
    put("fileNum", p.files.size)
    put("createTime", p.createTime)
    put("likeCount", p.likes.size)
    put("likeStatus", viewer.id in p.likes)
    put("commentCount", posts.comments.count { it.post === p } + posts.replies.count { it.comment.post === p })
    put("isComment", p.commentAllowed)
    put("isOnlyOwn", p.onlyOwn)
    put("isShowLocation", p.showLocation)
    put("piecesCityName", p.cityName)
    put("position", p.position)
    put("piecesType", 1)
    put("auditStatus", 1)
    put("userIdentification", a.identification)
    put("accId", a.accId)
    put("userName", a.profile["userName"].orEmpty())
    put("userIcon", a.profile["userIcon"].orEmpty())
    put("sex", a.sex)
    put("age", age(a.profile["birthday"]))
    put("cityName", cityNameOf(a))
    put("professionName", Ref.label(Ref.profession, a.profile["profession"]))
    put("vipStatus", a.vip)
    put("realStatus", a.realAuth)
    put("godlessStatus", a.goddess)
    put("likeUserList", buildJsonArray {
        p.likes.mapNotNull { store.users[it] }.take(10).forEach { u ->
            add(buildJsonObject {
                put("userIdentification", u.identification)
                put("userName", u.profile["userName"].orEmpty())
                put("userIcon", u.profile["userIcon"].orEmpty())
                put("vipStatus", u.vip)
                put("realStatus", u.realAuth)
                put("godlessStatus", u.goddess)
            })
        }
    })
}

private fun Call.pageNum() = str("pageNum")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
private fun Call.pageSize() = str("pageSize")?.toIntOrNull()?.coerceIn(1, 100) ?: 20

private fun <T> Call.page(all: List<T>): List<T> = all.drop((pageNum() - 1) * pageSize()).take(pageSize())

/** BasePageBean {list}. */
private fun pageBean(items: List<JsonElement>) = buildJsonObject { put("list", JsonArray(items)) }

/** PageList {data, list, total, hasNextPage}: the app reads list or data depending on the screen. */
private fun Call.pageList(all: List<JsonElement>) = buildJsonObject {
    val part = page(all)
    put("data", JsonArray(part))
    put("list", JsonArray(part))
    put("total", all.size)
    put("hasNextPage", pageNum() * pageSize() < all.size)
}

private fun Call.post(): Post {
    val id = need("piecesId")
    val p = posts.posts.firstOrNull { it.id == id } ?: fail(FAIL, "该碎片不存在或已删除")
    if (!posts.visible(p, me)) fail(FAIL, "该碎片不存在或已删除")
    return p
}

private fun Call.ownPost(): Post = post().also { if (it.author.id != me.id) fail(FAIL, "只能操作自己的碎片") }

/** The square's lists: sex 0/1 narrows (2 or none is everyone), cityId narrows, queryType 1 puts the most liked first. */
private fun Call.squarePosts(): List<Post> {
    val sex = str("sex")?.toIntOrNull()?.takeIf { it == 0 || it == 1 }
    val city = str("cityId")?.takeIf { it.isNotBlank() }
    val list = posts.posts.asReversed().filter { p ->
        posts.visible(p, me) && !p.onlyOwn && (sex == null || p.author.sex == sex) && (city == null || p.cityId == city)
    }
    return if (str("queryType") == "1") list.sortedByDescending { it.likes.size } else list
}

private fun Call.topicJson(t: Topic) = buildJsonObject {
    val count = posts.posts.count { t.content in it.topics && posts.visible(it, me) }
    put("content", t.content)
    put("topicSuperId", t.superType)
    put("discussStr", "${count}人讨论")
    put("heatDegree", count)
    put("type", 0) // a topic held here; 1 is the app's own "new topic" row
}

private fun Call.commentJson(c: Comment) = buildJsonObject {
    val a = c.author
    put("commentId", c.id)
    put("piecesId", c.post.id)
    put("content", c.content)
    put("createTime", c.createTime)
    put("authorStatus", a.id == c.post.author.id)
    put("fromUserIcon", a.profile["userIcon"].orEmpty())
    put("fromUserName", a.profile["userName"].orEmpty())
    put("userIdentification", a.identification)
    put("vipStatus", a.vip)
    put("realStatus", a.realAuth)
    put("godlessStatus", a.goddess)
    put("likeNum", c.likes.size)
    put("likeStatus", me.id in c.likes)
    val replies = posts.replies.filter { it.comment === c }
    put("replyNum", replies.size)
    put("commentReplyList", JsonArray(replies.take(2).map { replyJson(it) }))
}

private fun Call.replyJson(r: Reply) = buildJsonObject {
    val f = r.author
    val t = r.to
    put("commentReplyId", r.id)
    put("commentId", r.comment.id)
    put("replyId", r.replyId)
    put("replyType", r.replyType)
    put("content", r.content)
    put("createTime", r.createTime)
    put("authorStatus", f.id == r.comment.post.author.id)
    put("fromUserIdentification", f.identification)
    put("fromUserName", f.profile["userName"].orEmpty())
    put("fromUserIcon", f.profile["userIcon"].orEmpty())
    put("fromUserVip", f.vip)
    put("fromUserReal", f.realAuth)
    put("fromUserGodless", f.goddess)
    put("toUserIdentification", t.identification)
    put("toUserName", t.profile["userName"].orEmpty())
    put("toUserIcon", t.profile["userIcon"].orEmpty())
    put("toUserVip", t.vip)
    put("toUserReal", t.realAuth)
    put("toUserGodless", t.goddess)
    put("replyLikeNum", r.likes.size)
    put("likeStatus", me.id in r.likes)
}

private fun ok(msg: String, isOk: Boolean = true) = buildJsonObject {
    put("msg", msg)
    put("isOk", isOk)
}

/** Who may publish without a charge: men with VIP, women with real-name auth or goddess status. */
private fun guideCode(u: User): Int = when {
    u.sex == 0 && u.vip -> 10001
    u.sex == 0 -> 10002
    u.realAuth || u.goddess -> 10001
    else -> 10004
}

fun Router.postEndpoints() {
    post("recmd/lifePieces/list") { pageBean(page(squarePosts()).map { postJson(it, me) }) }
    // the app keeps the last post it got as a cursor (piecesId): the next page starts after it
    post("recmd/lifePieces/listCache") {
        val list = squarePosts()
        val anchor = str("piecesId")?.takeIf { it.isNotBlank() }?.let { id -> list.indexOfFirst { it.id == id } } ?: -1
        val part = if (anchor >= 0) list.drop(anchor + 1).take(pageSize()) else page(list)
        pageBean(part.map { postJson(it, me) })
    }
    // the video feed: from the anchor post on (when given), paged
    for (path in listOf("recmd/lifePieces/slideList", "recmd/lifePieces/slideListCache")) post(path) {
        var list = squarePosts().filter { it.fileType == 2 || it.fileType == 1 }
        str("searchKey")?.takeIf { it.isNotBlank() }?.let { k -> list = list.filter { k in it.content } }
        str("topicContent")?.takeIf { it.isNotBlank() }?.let { t -> list = list.filter { t in it.topics } }
        str("piecesId")?.takeIf { it.isNotBlank() }?.let { id ->
            val i = list.indexOfFirst { it.id == id }
            if (i >= 0) list = list.drop(i)
        }
        pageBean(page(list).map { postJson(it, me) })
    }
    post("recmd/lifePieces/oneselfList") {
        pageBean(page(posts.posts.asReversed().filter { it.author.id == me.id }).map { postJson(it, me) })
    }
    post("recmd/lifePieces/listByUser") {
        val u = store.userByIdentification(need("userIdentification")) ?: fail(FAIL, "用户不存在")
        pageList(posts.posts.asReversed().filter { it.author.id == u.id && posts.visible(it, me) }.map { postJson(it, me) })
    }
    // the most liked and commented posts first
    post("recmd/lifePieces/betterQuality") {
        val list = posts.posts.asReversed().filter { posts.visible(it, me) && !it.onlyOwn }
            .sortedByDescending { p -> p.likes.size + posts.comments.count { it.post === p } }
        pageBean(page(list).map { postJson(it, me) })
    }
    post("recmd/lifePieces/getDetail") { postJson(post(), me) }
    post("recmd/lifePieces/guideInfo") {
        buildJsonObject {
            put("guideCode", guideCode(me))
            put("diamondNum", 20)
            put("useNum", posts.posts.count { it.author.id == me.id })
            put("useVipNum", 0)
        }
    }
    post("recmd/lifePieces/add") {
        val content = str("content").orEmpty().trim()
        val files = body["fileList"] as? JsonArray ?: JsonArray(emptyList())
        if (content.isEmpty() && files.isEmpty()) fail(FAIL, "请输入碎片内容")
        if (content.length > 1000) fail(FAIL, "内容不能超过1000字")
        // no diamond balance is kept here, so a publish that would need paying is refused as unpaid
        if (guideCode(me) != 10001) fail(10014, "媛圈币余额不足")
        val p = Post(posts.nextId("p"), me, posts.seq)
        p.content = content
        p.files = files
        p.cover = body["coverPlan"] as? JsonArray ?: JsonArray(emptyList())
        p.fileType = str("fileType")?.toIntOrNull() ?: 0
        posts.setTopics(p, str("topicContent").orEmpty())
        p.commentAllowed = str("isComment") != "0"
        p.onlyOwn = str("isOnlyOwn") == "1"
        p.showLocation = str("isShowLocation") == "1"
        p.position = str("position").orEmpty()
        p.cityName = str("cityName").orEmpty().ifEmpty { cityNameOf(me) }
        p.cityId = me.profile["residentCity"].orEmpty()
        posts.posts += p
        ok("发布成功")
    }
    post("recmd/lifePieces/delete") {
        val p = ownPost()
        posts.posts.remove(p)
        posts.replies.removeAll { it.comment.post === p }
        posts.comments.removeAll { it.post === p }
        ok("删除成功")
    }
    // toggles: only the author sees it while set
    post("recmd/lifePieces/setOnlyOwn") {
        val p = ownPost()
        p.onlyOwn = !p.onlyOwn
        ok(if (p.onlyOwn) "已设为仅自己可见" else "已取消仅自己可见", p.onlyOwn)
    }
    post("recmd/lifePieces/addPiecesNotInterest") {
        val p = post()
        if (p.author.id == me.id) fail(FAIL, "不能对自己的碎片操作")
        posts.notInterested.getOrPut(me.id) { HashSet() } += p.id
        kotlinx.serialization.json.JsonPrimitive("操作成功")
    }
    post("recmd/piecesLike/add") {
        val p = post()
        val liked = if (me.id in p.likes) { p.likes.remove(me.id); false } else { p.likes.add(me.id); true }
        ok(if (liked) "点赞成功" else "已取消点赞", liked)
    }

    post("recmd/piecesComment/add") {
        val p = post()
        val content = need("content").trim()
        if (!p.commentAllowed) fail(FAIL, "该碎片已关闭评论")
        if (content.length > 200) fail(FAIL, "评论不能超过200字")
        val c = Comment(posts.nextId("c"), p, me, content, posts.seq)
        posts.comments += c
        kotlinx.serialization.json.JsonPrimitive(c.id)
    }
    post("recmd/piecesComment/list") {
        val p = post()
        pageList(posts.comments.filter { it.post === p }.asReversed().map { commentJson(it) })
    }
    // the comment's writer or the post's author may remove it
    post("recmd/piecesComment/cancel") {
        val id = need("commentId")
        val c = posts.comments.firstOrNull { it.id == id } ?: fail(FAIL, "评论不存在或已删除")
        if (c.author.id != me.id && c.post.author.id != me.id) fail(FAIL, "只能删除自己的评论")
        posts.replies.removeAll { it.comment === c }
        posts.comments.remove(c)
        kotlinx.serialization.json.JsonPrimitive("删除成功")
    }
    post("recmd/commentReply/list") {
        val id = need("commentId")
        val c = posts.comments.firstOrNull { it.id == id } ?: fail(FAIL, "评论不存在或已删除")
        pageList(posts.replies.filter { it.comment === c }.map { replyJson(it) })
    }
    post("recmd/commentReply/add") {
        val id = need("commentId")
        val c = posts.comments.firstOrNull { it.id == id } ?: fail(FAIL, "评论不存在或已删除")
        if (!c.post.commentAllowed) fail(FAIL, "该碎片已关闭评论")
        val content = need("content").trim()
        val type = str("replyType")?.toIntOrNull() ?: 1
        val replyId = str("replyId").orEmpty()
        // answering a reply names its writer; answering the comment names the comment's writer
        val to = posts.replies.firstOrNull { it.id == replyId && it.comment === c }?.author ?: c.author
        val r = Reply(posts.nextId("r"), c, me, to, content, type, replyId.ifEmpty { c.id })
        posts.replies += r
        kotlinx.serialization.json.JsonPrimitive(r.id)
    }
    post("recmd/commentReply/cancel") {
        val id = need("commentReplyId")
        val r = posts.replies.firstOrNull { it.id == id } ?: fail(FAIL, "回复不存在或已删除")
        if (r.author.id != me.id && r.comment.post.author.id != me.id) fail(FAIL, "只能删除自己的回复")
        posts.replies.remove(r)
        kotlinx.serialization.json.JsonPrimitive("删除成功")
    }
    // likeType 1 a comment, 2 a reply; a second like takes it back
    post("recmd/commentOrReplyLike/add") {
        val id = need("likeTargetId")
        val likes = when (need("likeType")) {
            "1" -> posts.comments.firstOrNull { it.id == id }?.likes
            "2" -> posts.replies.firstOrNull { it.id == id }?.likes
            else -> fail(FAIL, "点赞类型错误")
        } ?: fail(FAIL, "评论不存在或已删除")
        val liked = if (me.id in likes) { likes.remove(me.id); false } else { likes.add(me.id); true }
        ok(if (liked) "点赞成功" else "已取消点赞", liked)
    }

    // searchType 2: posts whose text holds the word
    post("recmd/search/searchPiecesByTopic") {
        val t = posts.topics[need("searchTopicContent").trim()] ?: fail(FAIL, "话题不存在")
        val all = posts.posts.asReversed().filter { t.content in it.topics && posts.visible(it, me) && !it.onlyOwn }
        buildJsonObject {
            put("superDto", topicJson(t))
            put("list", JsonArray(page(all).map { postJson(it, me) }))
            put("total", all.size)
        }
    }
    // topics by heat; content narrows by word, superType by category
    post("recmd/topic/hot/list") {
        val word = str("content")?.trim().orEmpty()
        val type = str("superType")?.toIntOrNull()
        val list = posts.topics.values.filter { (word.isEmpty() || word in it.content) && (type == null || it.superType == type) }
            .sortedByDescending { t -> posts.posts.count { t.content in it.topics } }
        pageBean(page(list).map { topicJson(it) })
    }
    post("recmd/topic/hot/superTypelist") {
        val all = posts.topicTypes.map { (id, name) -> buildJsonObject { put("superTypeId", id); put("typeName", name) } }
        buildJsonObject { put("list", JsonArray(all)); put("data", JsonArray(all)); put("total", all.size) }
    }
    post("recmd/topicTrends/detail") {
        topicJson(posts.topics[need("content").trim()] ?: fail(FAIL, "话题不存在"))
    }
    // topicType: 0 newest first, 1 the most liked first, 2 posts with pictures
    post("recmd/topicTrends/list") {
        val t = need("topicContent").trim()
        val type = str("topicType")?.toIntOrNull()
        val list = posts.posts.asReversed().filter { t in it.topics && posts.visible(it, me) && !it.onlyOwn && (type != 2 || it.fileType == 1) }
        pageBean(page(if (type == 1) list.sortedByDescending { it.likes.size } else list).map { postJson(it, me) })
    }

    post("user/userAppNotice/queryUserAppNoticeList") {
        val type = str("noticeType")?.takeIf { it.isNotBlank() }
        buildJsonArray {
            posts.banners.filter { (type == null || it.type == type) && (it.sex == null || it.sex == me.sex) }.forEach { b ->
                add(buildJsonObject {
                    put("noticeId", b.id)
                    put("noticeTitle", b.title)
                    put("noticeType", b.type)
                    put("noticePhotoUrl", server.baseUrl + b.photo)
                    put("status", "0")
                    put("orderNum", b.id)
                    put("showPageType", "0") // every feed page
                    put("endTime", "2099-12-31 23:59:59")
                })
            }
        }
    }
}

// ---- test-facing helpers used by BackendServer ----

/** Adds a post by the user with this phone, as a publish would (topic: its topics, comma-separated); returns its id. */
fun BackendServer.addPost(phone: String, content: String, topic: String = "", onlyOwn: Boolean = false): String = synchronized(store) {
    val state = store.area(PostState::class) { PostState(store.settings) }
    val u = store.byPhone.getValue(phone)
    val p = Post(state.nextId("p"), u, state.seq)
    p.content = content
    state.setTopics(p, topic)
    p.onlyOwn = onlyOwn
    p.cityId = u.profile["residentCity"].orEmpty()
    state.posts += p
    p.id
}

/** The post's text, likes and comment texts, or null once it is gone. */
fun BackendServer.postInfo(id: String): Triple<String, Int, List<String>>? = synchronized(store) {
    val state = store.area(PostState::class) { PostState(store.settings) }
    val p = state.posts.firstOrNull { it.id == id } ?: return null
    Triple(p.content, p.likes.size, state.comments.filter { it.post === p }.map { it.content } +
        state.replies.filter { it.comment.post === p }.map { it.content })
}

/** recmd/search with searchType 2: posts by a word of their text or their topic (the path is registered with the user search). */
internal fun Call.searchPosts(): JsonElement {
    val key = need("searchKey").trim()
    return pageList(posts.posts.asReversed().filter { posts.visible(it, me) && !it.onlyOwn && (key in it.content || key in it.topics) }
        .map { postJson(it, me) })
}
