// Stand-in for the app's HTTP backend (not available here): profiles, follows, visitors, album, unlocking.
package backend

fun Router.personalEndpoints() {
}
