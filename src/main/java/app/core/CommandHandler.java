package app.core;

/**
 * What the dependency graph hands out as the command handler (DeepLinkHandler, ServiceFactory(7),
 * the yearly usage card): it gives the usage statistics of the school year that is running.
 */
public interface CommandHandler {
    SchoolYearData currentSchoolYearData();
}
