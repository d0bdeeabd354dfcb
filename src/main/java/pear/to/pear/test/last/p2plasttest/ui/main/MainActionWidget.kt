/*
 * Draws a block with an icon, a bold title and a smaller description, stacked top to bottom,
 * left-aligned and set in the Mulish font. The inverted flag switches the text from white to the
 * dark and darkGray theme colours. The widget paints no background or shape of its own. The caller
 * supplies these through modifier, as the preview does with a rounded darkBlue fill.
 */
package pear.to.pear.test.last.p2plasttest.ui.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ui.theme.dark
import pear.to.pear.test.last.p2plasttest.ui.theme.darkBlue
import pear.to.pear.test.last.p2plasttest.ui.theme.darkGray
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily

/**
 * modifier is applied only to the outer Column, so size, background and outer spacing all come
 * from the caller; icon must be a drawable resource id.
 */
@Composable
fun MainActionWidget(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    description: String,
    inverted: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription makes accessibility services skip the icon and leaves the
        // title text as the label.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, top = 18.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            color = if (!inverted) Color.White else dark,
            fontSize = 16.sp,
            fontFamily = mulishFamily,
            fontWeight = FontWeight.Bold
        )
        // When inverted is set, the title uses dark and the description uses darkGray, so the two
        // lines differ in colour only in that mode.
        Text(
            text = description,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            color = if (!inverted) Color.White else darkGray,
            fontSize = 12.sp,
            fontFamily = mulishFamily,
            fontWeight = FontWeight.Medium
        )
    }
}

@Preview
@Composable
fun MainActionWidgetPreview() {
    // The preview supplies the rounded darkBlue background and the end padding through modifier,
    // since the widget draws neither itself.
    MainActionWidget(
        modifier = Modifier
            .padding(end = 4.dp)
            .background(
                darkBlue,
                RoundedCornerShape(16.dp)
            ),
        icon = R.drawable.ic_file_transfer,
        title = stringResource(R.string.file_transfer),
        description = stringResource(R.string.send_the_necessary_data_selectively_to_the_new_phone),
        inverted = false
    )
}
