package com.lanlalin.center.entity

/**
 * What the blocked-user dialog (ReportDialog) tells the user: why the account was reported or
 * blocked.
 */
class ReportInfo(var reason: String? = null)
