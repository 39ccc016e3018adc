/*
 * Value wrapper carrying only a call deadline timestamp, held as an Int.
 */
package com.elravia.telemed.components.conversations.domain.model

data class Call(val callDeadLineTimestamp: Int)
