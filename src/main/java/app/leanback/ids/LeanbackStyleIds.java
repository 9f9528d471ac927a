/*
 * Holds a fixed table of named int constants, grouped by prefix into TextAppearance_, Theme_ and
 * Widget_ families, for other code to read as LeanbackStyleIds.NAME. There is no logic, state or
 * call order. Each field but one is a compile-time constant.
 * TextAppearance_Leanback_SearchTextEdit instead gets its value in the static initializer at the
 * end of the class.
 */
package app.leanback.ids;

/**
 * The class is final and holds only static fields. Except for SearchTextEdit, each field is a
 * constant expression, so javac copies its value into every class that reads it. A changed value
 * here takes effect in a reader only after that reader is recompiled too.
 */
public final class LeanbackStyleIds {
  /**
   * Within each family the fields are declared in ASCII name order, not value order. Underscore
   * sorts after letters, so a longer name such as TextAppearance_Leanback_DetailsActionButton
   * comes after TextAppearance_LeanbackBase.
   */
  public static final int TextAppearance_Leanback = 2131755253;

  /**
   * This shows that name order is not value order. Its value is 2131755276, one above
   * TextAppearance_Leanback_Title at 2131755275, yet it is declared near the top of the family.
   */
  public static final int TextAppearance_LeanbackBase = 2131755276;

  public static final int TextAppearance_Leanback_DetailsActionButton = 2131755254;

  public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131755255;

  public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131755256;

  public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131755257;

  public static final int TextAppearance_Leanback_ErrorMessage = 2131755258;

  public static final int TextAppearance_Leanback_Header = 2131755259;

  public static final int TextAppearance_Leanback_Header_Section = 2131755260;

  public static final int TextAppearance_Leanback_ImageCardView = 2131755261;

  public static final int TextAppearance_Leanback_ImageCardView_Content = 2131755262;

  public static final int TextAppearance_Leanback_ImageCardView_Title = 2131755263;

  public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131755264;

  public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131755265;

  public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2131755266;

  public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2131755267;

  public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2131755268;

  public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2131755269;

  public static final int TextAppearance_Leanback_Row_Header = 2131755270;

  public static final int TextAppearance_Leanback_Row_Header_Description = 2131755271;

  public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131755272;

  public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131755273;

  /**
   * This is a blank final with no initializer, so it is not a constant expression. Readers load it
   * from this class at run time rather than getting a copied value. Unlike its neighbours, it
   * cannot serve as a switch case label or an annotation element value.
   */
  public static final int TextAppearance_Leanback_SearchTextEdit;

  public static final int TextAppearance_Leanback_Title = 2131755275;

  /**
   * The Theme_ family starts here. Its values run from 2131755306 to 2131755315 and are declared
   * in name order, like the TextAppearance_ family above.
   */
  public static final int Theme_Leanback = 2131755306;

  public static final int Theme_LeanbackBase = 2131755315;

  public static final int Theme_Leanback_Browse = 2131755307;

  public static final int Theme_Leanback_Details = 2131755308;

  public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131755309;

  public static final int Theme_Leanback_GuidedStep = 2131755310;

  /**
   * GuidedStepBase (2131755312) is declared before GuidedStep_Half (2131755311) because 'B' sorts
   * before '_'. Code that relies on declaration order must not assume the values ascend.
   */
  public static final int Theme_Leanback_GuidedStepBase = 2131755312;

  public static final int Theme_Leanback_GuidedStep_Half = 2131755311;

  public static final int Theme_Leanback_Onboarding = 2131755313;

  /**
   * VerticalGrid is the last Theme_ name in order. Its value 2131755314 is still below
   * Theme_LeanbackBase at 2131755315, which is declared higher up.
   */
  public static final int Theme_Leanback_VerticalGrid = 2131755314;

  /**
   * The Widget_ family starts here and is the largest group. Its values run from 2131755399 for
   * Widget_Leanback to 2131755472 for Widget_LeanbackBase.
   */
  public static final int Widget_Leanback = 2131755399;

  public static final int Widget_LeanbackBase = 2131755472;

  public static final int Widget_Leanback_BaseCardViewStyle = 2131755400;

  public static final int Widget_Leanback_DetailsActionButtonStyle = 2131755401;

  public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2131755402;

  public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2131755403;

  public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2131755404;

  public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2131755405;

  public static final int Widget_Leanback_ErrorMessageStyle = 2131755406;

  public static final int Widget_Leanback_GridItems = 2131755407;

  public static final int Widget_Leanback_GridItems_VerticalGridView = 2131755408;

  public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2131755409;

  public static final int Widget_Leanback_GuidanceContainerStyle = 2131755410;

  public static final int Widget_Leanback_GuidanceDescriptionStyle = 2131755411;

  public static final int Widget_Leanback_GuidanceIconStyle = 2131755412;

  public static final int Widget_Leanback_GuidanceTitleStyle = 2131755413;

  public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2131755414;

  public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2131755415;

  public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2131755416;

  public static final int Widget_Leanback_GuidedActionItemContentStyle = 2131755417;

  public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2131755418;

  public static final int Widget_Leanback_GuidedActionItemIconStyle = 2131755419;

  public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2131755420;

  public static final int Widget_Leanback_GuidedActionsContainerStyle = 2131755421;

  public static final int Widget_Leanback_GuidedActionsListStyle = 2131755422;

  public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2131755423;

  public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2131755424;

  public static final int Widget_Leanback_GuidedSubActionsListStyle = 2131755425;

  public static final int Widget_Leanback_Header = 2131755426;

  public static final int Widget_Leanback_Header_Section = 2131755427;

  public static final int Widget_Leanback_Headers = 2131755428;

  public static final int Widget_Leanback_Headers_VerticalGridView = 2131755429;

  public static final int Widget_Leanback_ImageCardView = 2131755430;

  /**
   * ImageCardViewStyle (2131755436) comes before the ImageCardView_ names (2131755431 to
   * 2131755435) because 'S' sorts before '_'. A new field must go where its name sorts, whatever
   * its value.
   */
  public static final int Widget_Leanback_ImageCardViewStyle = 2131755436;

  public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131755431;

  public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131755432;

  public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131755433;

  public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131755434;

  public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131755435;

  public static final int Widget_Leanback_OnboardingDescriptionStyle = 2131755437;

  public static final int Widget_Leanback_OnboardingHeaderStyle = 2131755438;

  public static final int Widget_Leanback_OnboardingLogoStyle = 2131755439;

  public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2131755440;

  public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2131755441;

  public static final int Widget_Leanback_OnboardingStartButtonStyle = 2131755442;

  public static final int Widget_Leanback_OnboardingTitleStyle = 2131755443;

  public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131755444;

  public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131755445;

  public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131755446;

  public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131755447;

  public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2131755448;

  public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2131755449;

  public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2131755450;

  public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2131755451;

  public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2131755452;

  public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2131755453;

  public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2131755454;

  public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2131755455;

  public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2131755456;

  public static final int Widget_Leanback_PlaybackRow = 2131755457;

  public static final int Widget_Leanback_Row = 2131755458;

  public static final int Widget_Leanback_Row_Header = 2131755459;

  /**
   * HeaderDock holds 2131755461 but is declared before Row_Header_Description at 2131755460. This
   * is the same name-over-value ordering seen elsewhere in the class.
   */
  public static final int Widget_Leanback_Row_HeaderDock = 2131755461;

  public static final int Widget_Leanback_Row_Header_Description = 2131755460;

  public static final int Widget_Leanback_Row_HorizontalGridView = 2131755462;

  public static final int Widget_Leanback_Row_HoverCardDescription = 2131755463;

  public static final int Widget_Leanback_Row_HoverCardTitle = 2131755464;

  public static final int Widget_Leanback_Rows = 2131755465;

  /**
   * Rows_VerticalGridView pairs with Headers_VerticalGridView and GridItems_VerticalGridView
   * above. Each VerticalGridView name follows its parent Widget_ name and is one higher in value.
   */
  public static final int Widget_Leanback_Rows_VerticalGridView = 2131755466;

  public static final int Widget_Leanback_SearchOrbViewStyle = 2131755467;

  public static final int Widget_Leanback_Title = 2131755468;

  /**
   * TitleView (2131755471) is declared before Title_Icon (2131755469) and Title_Text (2131755470).
   * 'V' sorts before '_', so the order holds even though the values fall.
   */
  public static final int Widget_Leanback_TitleView = 2131755471;

  public static final int Widget_Leanback_Title_Icon = 2131755469;

  public static final int Widget_Leanback_Title_Text = 2131755470;

  static {
    // This is the only assignment to the blank final. Java requires exactly one definite
    // assignment in a static initializer. Removing this line, or adding a second assignment, stops
    // the class from compiling. The value is set when the class is initialized, before any outside
    // code can read it.
    TextAppearance_Leanback_SearchTextEdit = 2131755274;
  }
}
