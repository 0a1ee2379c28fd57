// Stand-in for the app's HTTP backend (not available here): settings, privacy, blacklist, reports, appeals, account closing.
package backend

fun Router.settingsEndpoints() {
}
