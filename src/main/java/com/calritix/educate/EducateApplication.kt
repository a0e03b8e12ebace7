/*
 * Application class that adds nothing; BaseApplication records it in onCreate.
 */
package com.calritix.educate

import com.bradetro.frame.base.BaseApplication

class EducateApplication : BaseApplication()
