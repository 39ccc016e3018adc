package com.elravia.telemed.components.login.domain.model

/**
 * Exception signalling a wrong organization.
 *
 * @property orgId The ID of the organization that caused the exception
 */
class WrongOrganizationException(val orgId: Int) : Exception()
