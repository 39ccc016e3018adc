package com.elravia.telemed.components.login.presentation.view_model
