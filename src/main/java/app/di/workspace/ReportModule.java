/*
 * Module whose constructor takes a FreelancerScheduleFragment but neither stores nor uses it.
 */
package app.di.workspace;

import app.workinghours.freelancer.FreelancerScheduleFragment;

public class ReportModule {

    public ReportModule(FreelancerScheduleFragment fragment){

    }
}
