package com.elravia.telemed.components.login.domain.model

/**
 * The organisation list item that GetOrganizationListUseCase returns. The repository returns
 * [Organization] and the login context stores the use case's result as [Organization] again, so
 * both names stand for the same type.
 */
typealias SecuredOrganization = Organization
