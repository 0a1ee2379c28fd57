// Stand-in for the app's HTTP backend (not available here): IM (user/imPrivilege …, the private-chat gate).
package backend

fun Router.imEndpoints() {
}
