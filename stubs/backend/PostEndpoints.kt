// Stand-in for the app's HTTP backend (not available here): posts, comments, topics, likes (module_social, module_dynamic).
package backend

fun Router.postEndpoints() {
}
