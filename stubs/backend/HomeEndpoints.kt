// Stand-in for the app's HTTP backend (not available here): the main screen (activity popups, penalty check, latest version …).
package backend

fun Router.homeEndpoints() {
}
