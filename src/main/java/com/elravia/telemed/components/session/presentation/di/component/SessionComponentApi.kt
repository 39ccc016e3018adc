/*
 * Lists what the session component exposes to other components: its view model factory, and the
 * session repository under the Repository qualifier.
 */
package com.elravia.telemed.components.session.presentation.di.component

import com.elravia.telemed.components.session.domain.ISessionRepository
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface SessionComponentApi {
  fun sessionViewModelFactory(): SessionViewModelFactory

  @Repository
  fun sessionRepository(): ISessionRepository
}
