package com.braneria.permission

/** One runtime permission of a request; the list it is reported in tells whether it was granted. */
class PermissionResult(val permission: String)
