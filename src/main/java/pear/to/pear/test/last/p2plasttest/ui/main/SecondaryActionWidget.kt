/*
 * Draws a compact tile with an icon above a centred, bold white caption. Unlike MainActionWidget,
 * this tile paints its own dark rounded background, adds 16dp of inner padding and keeps a minimum
 * width of 110dp. It also places 8dp between the icon and the text.
 */
package pear.to.pear.test.last.p2plasttest.ui.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ui.theme.dark
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily

@Composable
fun SecondaryActionWidget(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String
) {
    // Modifier order matters here. The caller's modifier applies first, then widthIn and
    // background, then padding. As a result the padding sits inside the painted shape, and the
    // 110dp minimum covers the whole background.
    Column(
        modifier = modifier
            .widthIn(min = 110.dp)
            .background(
                dark,
                RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription leaves the caption as the only accessible label for the tile.
        Image(painter = painterResource(icon), contentDescription = null)
        // A lineHeight of 16sp keeps a caption that wraps onto several centred lines evenly
        // spaced.
        Text(
            text = title,
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = mulishFamily,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    }
}

@Preview
@Composable
fun SecondaryActionWidgetPreview() {
    SecondaryActionWidget(
        icon = R.drawable.ic_file_transfer,
        title = stringResource(R.string.move_to_google_cloud)
    )
}
