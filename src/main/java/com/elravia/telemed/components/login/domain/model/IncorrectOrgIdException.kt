/*
 * Exception for a bad organization id; the message embeds the id, or the text null when none is
 * given.
 */
package com.elravia.telemed.components.login.domain.model

class IncorrectOrgIdException(ordId: Int?) :
    Exception("Supplied organization id is incorrect $ordId")
