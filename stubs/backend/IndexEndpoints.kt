// Stand-in for the app's HTTP backend (not available here): browsing and searching users.
package backend

fun Router.indexEndpoints() {
}
